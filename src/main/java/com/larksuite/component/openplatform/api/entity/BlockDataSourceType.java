/*
 * The kinds of block data source.
 */
package com.larksuite.component.openplatform.api.entity;

public enum BlockDataSourceType {
    GUIDE_INFO, ENTITY
}
