// Stand-in for kotlin-reflect's DeserializedPackageFragment: a package fragment with its own class-data finder.
package holders;

import dialogs.DialogDismissListener;
import orders.OrderHistoryViewHolder;

public class ScopeHolder implements OrderHistoryViewHolder {
    public DialogDismissListener resolver;
}
