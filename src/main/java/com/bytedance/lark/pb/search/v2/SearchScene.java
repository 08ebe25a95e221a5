/*
 * Lists the search scenes as protobuf enum constants, each tied to a fixed wire number that
 * getValue returns and fromValue maps back.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SearchScene implements WireEnum {
  DEFAULT_SEARCH_SCENE(0),

  NEW_TAB(1),

  RECOMMEND(2),

  LOCAL_COMMON(3),

  NAVIGATION_SEARCH(4),

  PINYIN_USER_IN_MESSAGE(5),

  UD(6),

  FILTER(7);

  public static final ProtoAdapter<SearchScene> ADAPTER = ProtoAdapter.newEnumAdapter(SearchScene.class);

  private final int value;

  SearchScene(int value) {
    this.value = value;
  }

  public static SearchScene fromValue(int value) {
    switch (value) {
      case 0: return DEFAULT_SEARCH_SCENE;
      case 1: return NEW_TAB;
      case 2: return RECOMMEND;
      case 3: return LOCAL_COMMON;
      case 4: return NAVIGATION_SEARCH;
      case 5: return PINYIN_USER_IN_MESSAGE;
      case 6: return UD;
      case 7: return FILTER;
      // Any number outside 0 to 7 gives null; for example, fromValue(8) returns null, so callers
      // must handle an unrecognised scene.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
