// Stand-in for Firebase Realtime Database's DatabaseException.
package database;

public class DatabaseFailureException extends RuntimeException {
    public DatabaseFailureException(String message) {
        super(message);
    }
}
