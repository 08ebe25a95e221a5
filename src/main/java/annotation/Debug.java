/* Empty "debug" field option; only constructed into FieldOptions constants. */
package annotation;

public final class Debug {

    public static final class Builder {
        public Debug build() { return new Debug(); }
    }
}
