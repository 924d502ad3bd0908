package maps.bridge;

/** Provides the ids of the maps XML attributes. */
public abstract class MapAttrIds {

  /** Attribute resource ids of the maps views. */
  public static final int[] attrs = new int[] { 2130968636,
                                               2130968660,
                                               2130968746,
                                               2130968747,
                                               2130968748,
                                               2130968749,
                                               2130968750,
                                               2130968751,
                                               2130968752,
                                               2130969307,
                                               2130969308,
                                               2130969309,
                                               2130969310,
                                               2130969406,
                                               2130969412,
                                               2130969413,
                                               2130969414,
                                               2130970011,
                                               2130970012,
                                               2130970013,
                                               2130970014,
                                               2130970015,
                                               2130970016,
                                               2130970017,
                                               2130970018,
                                               2130970025,
                                               2130970063 };
}
