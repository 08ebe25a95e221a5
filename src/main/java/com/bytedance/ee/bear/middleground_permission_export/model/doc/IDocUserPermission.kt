/*
 * What the reader may do with one document.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

interface IDocUserPermission
