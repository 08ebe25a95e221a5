/*
 * A titled group of panel prompts.
 */
package com.ss.android.lark.inline.ai.api.ui;

import java.util.ArrayList;

/**
 * Pairs a title with a list of prompts; getPrompts returns the very list passed in, so changes to
 * that list show in the group.
 */
public class PromptGroup {
    private final String title;
    private final ArrayList<Prompt> prompts;

    public PromptGroup(String title, ArrayList<Prompt> prompts) {
        this.title = title;
        this.prompts = prompts;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Prompt> getPrompts() {
        return prompts;
    }
}
