package custom.android.widget;

/** The views of one ScrollListView row, kept in the row's tag so a recycled row can be rebound. */
public class RowHolder {
}
