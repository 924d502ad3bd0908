// Stand-in for QuerySpec (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package query;

public class QueryKey {
}
