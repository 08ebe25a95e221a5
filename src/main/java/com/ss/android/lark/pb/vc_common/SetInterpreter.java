/*
 * Message: sets or deletes one interpreter (user and interpreter setting).
 */
package com.ss.android.lark.pb.vc_common;

/**
 * Immutable set-or-delete entry for one interpreter, made only through Builder because the
 * constructor is private.
 */
public final class SetInterpreter {
    public final ByteviewUser user;
    public final InterpreterSetting interpreter_setting;
    public final Boolean is_delete_interpreter;

    /**
     * Takes the builder's current values; any field never set on the builder, including
     * is_delete_interpreter, stays null.
     */
    private SetInterpreter(Builder b) {
        user = b.user;
        interpreter_setting = b.interpreter_setting;
        is_delete_interpreter = b.is_delete_interpreter;
    }

    /**
     * Mutable builder whose setters return the builder for chaining; build may be called
     * repeatedly, each time giving a new entry from the current values.
     */
    public static final class Builder {
        private ByteviewUser user;
        private InterpreterSetting interpreter_setting;
        private Boolean is_delete_interpreter;

        public Builder user(ByteviewUser user) { this.user = user; return this; }
        public Builder interpreter_setting(InterpreterSetting setting) { this.interpreter_setting = setting; return this; }
        public Builder is_delete_interpreter(Boolean delete) { this.is_delete_interpreter = delete; return this; }
        public SetInterpreter build() { return new SetInterpreter(this); }
    }
}
