package com.gartevik.lilcar.manager;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the start event (udid, model, version) as a UTF-8 url-encoded form to AppConfig's events
 * URL. The JSON reply sets directoryExit and the update versions on the UI thread; without a server
 * or with a bad reply nothing changes.
 */
public class EventTask extends AsyncTask<EventParams, Void, String> {

	private AdManager adManager;

	@Override
	protected String doInBackground(EventParams... params) {
		EventParams event = params[0];
		adManager = event.adManager;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(AppConfig.getInstance().eventsUrl);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("udid", event.udid));
		nameValuePairs.add(new BasicNameValuePair("model", event.model));
		nameValuePairs.add(new BasicNameValuePair("version", event.version));
		try {
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			return EntityUtils.toString(client.execute(post).getEntity());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String reply) {
		if (reply == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(reply);
			int newestVersion = json.getInt("version");
			int lowestVersion = json.getInt("forced");
			adManager.directoryExit = json.getBoolean("directoryExit");
			AppConfig.getInstance().checkVersions(newestVersion, lowestVersion);
		} catch (JSONException e) {
		}
	}
}
