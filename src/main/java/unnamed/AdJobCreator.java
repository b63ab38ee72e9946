/*
 * Maps a job tag to its job: "show_ad_tag" gives a new ShowAdsJob on each call, and any other tag
 * gives null.
 */
package unnamed;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AdJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        switch (tag) {
            case "show_ad_tag":
                return new ShowAdsJob();
            default:
                return null;
        }
    }
}
