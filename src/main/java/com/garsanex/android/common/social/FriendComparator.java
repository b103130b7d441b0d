/*
 * Orders friend ids by their status in the owning manager, then by experience, and negates the
 * result so that larger values come first. Ids with status 3 sort first, status 2 sorts after
 * other statuses, and any other two differing statuses count as equal.
 */
package com.garsanex.android.common.social;

import java.util.Comparator;

final class FriendComparator implements Comparator {
    final SocialManager manager;

    FriendComparator(SocialManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstId = (String) first;
        String secondId = (String) second;
        int result = this.manager.getStatus(firstId);
        int secondStatus = this.manager.getStatus(secondId);
        // Example: statuses 3 and 2 give 1, returned as -1, so the status-3 id comes first;
        // statuses 2 and 1 give -1, returned as 1, so the status-2 id goes after.
        if (result != secondStatus) {
            if (result == 3) {
                result = 1;
            } else if (secondStatus == 3) {
                result = -1;
            } else if (result == 2) {
                result = -1;
            } else if (secondStatus == 2) {
                result = 1;
            } else {
                result = 0;
            }
        } else {
            // With equal statuses higher experience wins: experience 50 against 80 gives -30,
            // returned as 30, so the 80 id sorts earlier.
            result = this.manager.getExp(firstId) - this.manager.getExp(secondId);
        }

        // Descending order
        return result * -1;
    }
}
