package billing.config.store;

/** The store the app is distributed by; the event pipeline reports ordinal 0 as google, 1 as huawei. */
public enum Store {
    GOOGLE,
    HUAWEI
}
