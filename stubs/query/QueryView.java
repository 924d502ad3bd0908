// Stand-in for View (Firebase Realtime Database sync tree): declaration only, what MultiCallback needs to compile.
package query;

public class QueryView {
    public QueryKey query;
}
