package com.gartevik.lilcar;

import android.os.Build;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Saves the stack trace to a file and posts it to a URL, then passes the exception to the handler
 * that was installed before.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String logDirectory;
    private String reportUrl;
    private int appVersion;
    public CrashReporter(String logDir, String url, int version){
        logDirectory = logDir;
        reportUrl = url;
        // Captured at construction, so this object must be created before it is installed as the
        // default handler. A reporter from an earlier start of the activity is replaced, not
        // chained, so that one crash gives one report.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler instanceof CrashReporter) {
            defaultHandler = ((CrashReporter) defaultHandler).defaultHandler;
        }
        appVersion = version;
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Date date = new Date();
        // Timestamp.toString has the form yyyy-mm-dd hh:mm:ss.fffffffff; its colons become dashes,
        // since shared external storage rejects colons in file names.
        String timestamp = new Timestamp(date.getTime()).toString().replace(':', '-');

        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        String filename = timestamp + ".stacktrace";
        
        //write to file
        if (logDirectory!=null)
        {
        	writeToFile(stacktrace, filename);
        }
        
        //send to server
        if (reportUrl!=null)
        {
        	// The post is synchronous, so the previous handler runs only after it returns or
        	// fails.
        	sendReport(stacktrace, filename);
        }
        
        //hand over to the previous handler
        defaultHandler.uncaughtException(thread, e);
    }

    /**
     * The file goes to logDirectory + "/" + filename, and the directory must already exist. Errors
     * are printed and swallowed so the report is still sent.
     */
    private void writeToFile(String stacktrace, String filename) {
        
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(
            		logDirectory + "/" + filename))) {
            writer.write(stacktrace);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Sends filename, stacktrace, model and version as a UTF-8 url-encoded form. Any failure is
     * printed and ignored.
     */
    private void sendReport(String stacktrace, String filename)
    {
    	DefaultHttpClient client = new DefaultHttpClient();
    	HttpPost post = new HttpPost(reportUrl);
    	String deviceModel = Build.MODEL;
    	// form fields of the report
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("filename", filename));
        nameValuePairs.add(new BasicNameValuePair("stacktrace", stacktrace));
        nameValuePairs.add(new BasicNameValuePair("model", deviceModel));
        nameValuePairs.add(new BasicNameValuePair("version", Integer.toString(appVersion)));

        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            // Execute HTTP Post Request
            client.execute(post);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
