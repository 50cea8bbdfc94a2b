package h.layout;

/** Data provider keys for labels: the edges whose source or target end is selected. */
public final class LabelKeys {
  public static final Object SOURCE_SELECTION = "LabelKeys.SOURCE_SELECTION";
  public static final Object TARGET_SELECTION = "LabelKeys.TARGET_SELECTION";

  private LabelKeys() {}
}
