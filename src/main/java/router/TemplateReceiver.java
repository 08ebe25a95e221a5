/*
 * A page that renders a template it is given.
 */
package router;

import com.ss.android.appcenter.engine.template.TemplateWrapper;

public interface TemplateReceiver {
    void applyTemplate(TemplateWrapper templateWrapper);
}
