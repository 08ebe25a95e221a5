/*
 * Selection filter of a chat list: which rows may be selected, which are, and whether it is on.
 */
package filter;

import messagevo.ChatBaseViewModel;

public interface MessageFilter {
    boolean isSelected(ChatBaseViewModel viewModel);

    boolean isSelectable(ChatBaseViewModel viewModel);

    boolean isActive();
}
