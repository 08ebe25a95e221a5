/*
 * Declares the injection entry point that fills FolderLabelFragment's dependencies.
 */
package com.ss.android.lark.mail.impl.search.filter.dialog;

public interface FolderLabelInjector {
  void inject(FolderLabelFragment folderLabelFragment);
}
