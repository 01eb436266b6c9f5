package com.solsalor.csg.mobileid;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Background eligibility task; the check currently always reports false.
 */
class GetEligibilityTask extends AsyncTask<Context, Void, Boolean>
{
    final Shared shared;

    GetEligibilityTask(Shared shared)
    {
        this.shared = shared;
    }

    /**
    * Runs in the background and returns the eligibility result.
    *
    * @param contexts   The contexts passed to the task.
    *
    * @return  result     Always false.
    */
    @Override
    protected Boolean doInBackground(Context... contexts)
    {
        // The result is always false, so onPostResult always receives false.
        boolean result = false;
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        onPostResult(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    /**
     * onPostExecute delegates here; calling super keeps the base behavior in one place.
     */
    protected void onPostResult(Boolean result)
    {
        super.onPostExecute(result);
        String logMessage = "GetEligibilityInfo - onPostExecute - result = " + result;
    }
}
