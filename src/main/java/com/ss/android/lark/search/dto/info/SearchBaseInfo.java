/*
 * One search result.
 */
package com.ss.android.lark.search.dto.info;

public class SearchBaseInfo {
}
