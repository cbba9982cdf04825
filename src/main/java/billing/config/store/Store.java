package billing.config.store;

/** The store the app is distributed through; the ordinal picks google (0) or huawei (1). */
public enum Store {
    GOOGLE,
    HUAWEI
}
