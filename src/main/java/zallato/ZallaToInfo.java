/*
 * Holds one feed entry's display data as mutable fields set one by one through setters. Only some
 * fields have getters: chatterId, shortCut and publicFlag are read back only in toString, and bot
 * only through isBotChat and toString.
 */
package zallato;

import java.util.List;

public class ZallaToInfo {

  private String id;

  private String avatarKey;

  private String name;

  // 标识是否为快捷对话
  private boolean shortCut;
  // 标识是否群聊
  private boolean groupChat;
  private String chatterId;
  private boolean bot;
  private boolean publicFlag;
  private boolean crossTenant;
  private List<Object> chatterStatus;

  public String getAvatarKey() {
    return avatarKey;
  }

  public List<Object> getChatterStatus() {
    return chatterStatus;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * A chat counts as a bot chat only when it is not a group chat and bot is set; for example
   * groupChat true with bot true yields false.
   */
  public boolean isBotChat() {
    return !groupChat && bot;
  }

  public boolean isCrossTenant() {
    return crossTenant;
  }

  public boolean isGroupChat() {
    return groupChat;
  }

  public void setAvatarKey(String paramString) {
    avatarKey = paramString;
  }

  public void setBot(boolean paramBoolean) {
    bot = paramBoolean;
  }

  public void setChatterId(String paramString) {
    chatterId = paramString;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show through
   * getChatterStatus and toString.
   */
  public void setChatterStatus(List<Object> paramList) {
    chatterStatus = paramList;
  }

  public void setCrossTenant(boolean paramBoolean) {
    crossTenant = paramBoolean;
  }

  public void setGroupChat(boolean paramBoolean) {
    groupChat = paramBoolean;
  }

  public void setId(String paramString) {
    id = paramString;
  }

  public void setName(String paramString) {
    name = paramString;
  }

  public void setPublicFlag(boolean paramBoolean) {
    publicFlag = paramBoolean;
  }

  public void setShortCut(boolean paramBoolean) {
    shortCut = paramBoolean;
  }

  @Override
  public String toString() {
    // Builds a debug string of every field, quoting the string fields, so a null string prints as
    // null inside quotes, while the list prints through its own toString.
    return "ZallaToInfo{id='"
        + id
        + '\''
        + ", avatarKey='"
        + avatarKey
        + '\''
        + ", name='"
        + name
        + '\''
        + ", isShortCut="
        + shortCut
        + ", isGroupChat="
        + groupChat
        + ", chatterId='"
        + chatterId
        + '\''
        + ", isBot="
        + bot
        + ", isPublic="
        + publicFlag
        + ", isCrossTenant="
        + crossTenant
        + ", chatterStatus="
        + chatterStatus
        + '}';
  }
}
