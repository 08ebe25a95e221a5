/*
 * Push: the result of an OnCall ticket.
 */
package com.ss.android.vc.entity;

public class PushOnCallTicketEntity {
    public enum StatusCode { SUCCESS, FAIL }

    /**
     * Both fields stay null until their setters run, so a reader of getStatusCode must handle null
     * as well as SUCCESS and FAIL.
     */
    private StatusCode statusCode;
    private String ticket;

    public StatusCode getStatusCode() { return statusCode; }
    public void setStatusCode(StatusCode code) { this.statusCode = code; }
    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
}
