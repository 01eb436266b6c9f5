package app.resources;

public final class MenuIds {

    private MenuIds() {}

    public static final int ID_7F040000;
    public static final int ID_7F040001 = 2130968577;
    public static final int ID_7F040002 = 2130968578;

    // Assigned at class initialization, so not a compile-time constant
    static {
        // 0x7F040000 is 2130968576. Reading this field initializes MenuIds.
        ID_7F040000 = 2130968576;
    }

}
