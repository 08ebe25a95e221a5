/*
 * What the input editor currently holds.
 */
package editor;

public class EditorState {
}
