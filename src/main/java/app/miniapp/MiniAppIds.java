/*
 * A fixed list of five mini-app id strings, exposed as a public array.
 */
package app.miniapp;

public class MiniAppIds {
  public static final String[] MINIAPP_IDS = new String[]{
      "miniapp0",
      "miniapp1",
      "miniapp2",
      "miniapp3",
      "miniapp4"
  };
}
