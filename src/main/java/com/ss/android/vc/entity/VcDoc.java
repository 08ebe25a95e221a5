/*
 * A document offered in the meeting's share panel.
 */
package com.ss.android.vc.entity;

public class VcDoc {
    private String docToken;
    private String docTitle;

    public String getDocToken() { return docToken; }
    public void setDocToken(String token) { this.docToken = token; }
    public String getDocTitle() { return docTitle; }
    public void setDocTitle(String title) { this.docTitle = title; }
}
