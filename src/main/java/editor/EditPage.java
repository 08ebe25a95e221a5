/*
 * The editor page of a thread reply.
 */
package editor;

public class EditPage {
}
