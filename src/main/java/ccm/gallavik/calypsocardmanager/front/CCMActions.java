/*
 * Shared names for requests and events. Settings and card-interaction actions are Strings whose
 * values match their names. Product, agent, purchase and callback actions are int codes in the
 * 900s and 1000s.
 */
package ccm.gallavik.calypsocardmanager.front;

public class CCMActions {



    /***** settings actions *****/
    public static final String SHOWSETTINGS = "SHOWSETTINGS";
    public static final String HIDESETTINGS = "HIDESETTINGS";


    /***** card processing & interaction actions *****/
    public static final String READ = "READ";
    public static final String BIND = "BIND";
    public static final String UNBIND = "UNBIND";
    public static final String RELEASE = "RELEASE";

    public static final String AID_REGISTER = "AID_REGISTER";

    public static final String LOAD_CONTRACT = "LOAD_CONTRACT";
    public static final String UPDATE_INSTANTIATION_DATA = "UPDATE_INSTANTIATION_DATA";
    public static final String DELETE_INSTANTIATION_DATA = "DELETE_INSTANTIATION_DATA";
    public static final String DELETE_INSTANTIATION_DATA_SPEC = "DELETE_INSTANTIATION_DATA_SPEC";


    /**
     * Int codes are compared by value, so two constants with the same number cannot be told apart.
     */
    public static final int CARD_CONTENTS = 973;
    public static final int CARD_DETECTED = 972;
    public static final int AUTH_START = 1000;
    public static final int AUTH_CONFIRM = 1001;

    /****** PRODUCT ACTIONS ******/
    public static final int PRODUCT_EDIT = 900;
    public static final int PRODUCT_DETAILS = 981;
    public static final int PRODUCT_ADD = 982;
    public static final int PRODUCT_REMOVE = 983;
    public static final int PRODUCT_DROP = 984;

    public static final int MANAGER_INFO = 978;

    /***** AGENT ACTIONS *****/
    public static final int AGENT_CARD_REGISTER = 1002;
    public static final int AGENT_CARD_VERIFY = 1003;
    public static final int AGENT_CARD_LIST = 1004;
    public static final int AGENT_CARD_REMOVE = 1005;
    public static final int AGENT_CARD_CLOSE_SESSION = 1006;

    /**
     * The request code (1007) is separate from the code for the history result (994).
     */
    public static final int REQUEST_PURCHASE_HISTORY = 1007;
    public static final int PURCHASE_HISTORY = 994;




    /*** callbacks ***/
    public static final int APP_BOUND = 975;


    /***** REMOVED ACTIONS *****/
    @Deprecated
    public static final int PRODUCT_LOAD = 986;
    /**
     * Same value as PRODUCT_LOAD, so a switch cannot list both as cases and a received 986 matches
     * either name.
     */
    public static final int CARD_LOAD = 986;


    /*** ecommerce ***/
    public static final int PURCHASE_OFFER = 990;
    public static final int PURCHASE_PAY_INFO = 991;
    public static final int PURCHASE_PAYMENT = 992;
    public static final int PURCHASE_OPERATION = 993;
    public static final int PURCHASE_REQUEST = 995;

    /** PURCHASE REFUND **/
    public static final int PURCHASE_REFUND = 1008;

    /** PURCHASE CART FETCHING **/
    public static final int PURCHASE_CART_FETCHING = 1010;

}
