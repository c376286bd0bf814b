/*
 * Holds a list of dot-matrix player items and the index of the selected one, so both can be passed
 * between components through Java serialization, which works only if the list and its items are
 * Serializable.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DotmatrixPlayerWrapper implements Serializable {

    private int selectedIndex;
    private List<DotmatrixPlayerItemBean> playerItems;

    /**
     * Wraps the one item in a new list; selectedIndex keeps its default 0, so that item is the
     * selected one.
     */
    public DotmatrixPlayerWrapper(DotmatrixPlayerItemBean item) {
        List<DotmatrixPlayerItemBean> playerItems = new ArrayList<>();
        playerItems.add(item);
        this.playerItems = playerItems;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show through getPlayerItems;
     * selectedIndex is not checked against the list size.
     */
    public DotmatrixPlayerWrapper(int selectedIndex, List<DotmatrixPlayerItemBean> playerItems) {
        this.selectedIndex = selectedIndex;
        this.playerItems = playerItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<DotmatrixPlayerItemBean> getPlayerItems() {
        return playerItems;
    }

    public void setPlayerItems(List<DotmatrixPlayerItemBean> playerItems) {
        this.playerItems = playerItems;
    }

}
