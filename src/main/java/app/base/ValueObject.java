/*
 * Base for value types whose identity is the array returned by getFields: hashCode hashes those
 * fields element by element in order, while toString and equals hand off to CheckNpe helpers.
 */
package app.base;

import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe;

import java.util.Objects;

public abstract class ValueObject {

    public abstract Object[] getFields();

    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }

    @Override
    public String toString() {
        // Builds a format pattern of the class name plus one placeholder per field, e.g. two
        // fields give "app.Foo:%s,%s".
        Object[] fields = getFields();
        int length = fields.length;
        StringBuilder pattern = new StringBuilder(getClass().getName());
        for (int i = 0; i < length; ++i) {
            if (i == 0) {
                pattern.append(":%s");
            } else {
                pattern.append(",%s");
            }
        }
        return CheckNpe.toString2(pattern.toString(), fields);
    }

    @Override
    public boolean equals(Object obj) {
        return CheckNpe.checkEqual2(this, obj);
    }
}
