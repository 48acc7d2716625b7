package unnamed;

/** A row of the duplicate-photo list that can be checked. */
public class DuplicateItem {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    /** Checks or unchecks the item; {@code fromList} says whether the list's own checkbox made the change. */
    public void setSelected(boolean checked, boolean fromList) {
        this.checked = checked;
    }
}
