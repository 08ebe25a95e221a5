/*
 * The default chat list style: the text scale, kept when the config is replaced.
 */
package style;

public class DefaultStyleConfig implements StyleConfig {
    private float textScale = 1f;

    public float getTextScale() {
        return textScale;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    @Override
    public void mergeFrom(StyleConfig previous) {
        if (previous instanceof DefaultStyleConfig) {
            textScale = ((DefaultStyleConfig) previous).textScale;
        }
    }
}
