package app.phl.femmebrows.helper.ui;

/**
 * The lists' fast scroller. Its adapters give the letter shown in the scroll bubble for each row.
 */
public class RecyclerViewFastScroller {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }
}
