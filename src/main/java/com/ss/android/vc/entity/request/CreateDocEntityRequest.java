/*
 * A request to create a document from the meeting: its type.
 */
package com.ss.android.vc.entity.request;

public class CreateDocEntityRequest {
    public enum CreateDocType { DOC, SHEET, MINDNOTE }

    private CreateDocType type;

    public CreateDocType getType() { return type; }
    public void setType(CreateDocType type) { this.type = type; }
}
