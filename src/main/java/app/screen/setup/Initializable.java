package app.screen.setup;

/** Something the application runs once at start-up. */
public interface Initializable {
    void initialize();
}
