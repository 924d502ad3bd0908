// Stand-in for the ads Open Measurement JavaScript session service (Play services ads): declaration only, what MultiCallback needs to compile.
package sessions;

import java.util.HashMap;

public class SessionService {
    public HashMap activeSessions;

    public static void startSession(SessionService service, String adSessionId) {
    }
}
