package controllers.authentication;

public enum OBAuthenticationMode {
    /** A registered bearer token is required. */
    BEARER_TOKEN,
    /** A registered bearer token is required; the default. */
    ANY,
    /** The request goes through with whatever could be found. */
    ANY_WITHOUT_SESSION
}
