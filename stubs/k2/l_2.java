package k2;

import s3.ck0;

/**
 * Stand-in for the ads SDK's listener told when the user has earned a rewarded ad's reward.
 */
public interface l_2 {

    void b(ck0 reward);
}
