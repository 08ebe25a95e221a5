/*
 * The rows of the "find me" list, in order.
 */
package privacyview;

import java.util.ArrayList;

public class FindMeItemList extends ArrayList<FindMeItem> {
}
