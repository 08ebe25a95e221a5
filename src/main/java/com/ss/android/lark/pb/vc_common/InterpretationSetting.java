/*
 * Message: a meeting's interpretation setting (open flag and the interpreters set).
 */
package com.ss.android.lark.pb.vc_common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InterpretationSetting {
    public final List<SetInterpreter> interpreter_settings;
    public final Boolean is_open_interpretation;

    private InterpretationSetting(Builder b) {
        // The builder's list is copied into an unmodifiable list, so later changes to the list
        // handed to the builder do not reach this setting; a null list set on the builder makes
        // the ArrayList copy throw NullPointerException.
        interpreter_settings = Collections.unmodifiableList(new ArrayList<>(b.interpreter_settings));
        is_open_interpretation = b.is_open_interpretation;
    }

    public static final class Builder {
        /**
         * Starts empty, so building without setting the list gives an empty interpreter list
         * rather than null.
         */
        private List<SetInterpreter> interpreter_settings = new ArrayList<>();
        private Boolean is_open_interpretation;

        public Builder interpreter_settings(List<SetInterpreter> list) { this.interpreter_settings = list; return this; }
        public Builder is_open_interpretation(Boolean open) { this.is_open_interpretation = open; return this; }
        public InterpretationSetting build() { return new InterpretationSetting(this); }
    }
}
