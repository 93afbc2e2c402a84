package error;

/**
 * A reply whose code is not 1 (success); the error bean holds the server's code and message.
 */
public class ApiException extends Exception {
    private final ErrorBean errorBean;

    public ApiException(int code, String message) {
        super(message);
        errorBean = new ErrorBean();
        errorBean.code = code;
        errorBean.message = message;
    }

    public ErrorBean getErrorBean() {
        return errorBean;
    }

    public static class ErrorBean {
        public int code;
        public String message;
    }
}
