/** Stand-in for Firebase's DatabaseError (no Firebase servers here). */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) { this.message = message; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "DatabaseError: " + message; }
}
