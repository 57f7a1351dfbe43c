package com.chenenyu.router;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * What an interceptor chain answers: a status and a message.
 */
public class RouteResponse {
    private final RouteStatus status;
    private final String message;

    private RouteResponse(RouteStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public static RouteResponse assemble(RouteStatus status, String message) {
        return new RouteResponse(status, message);
    }

    public RouteStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
