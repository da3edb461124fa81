/*
 * Runs shell commands from the app: one through a root su shell, returning its exit code or -1 on
 * any error, and one that changes a file's mode to 755.
 */
package com.renmedor.baselib.widget.versionupdate.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public class SystemManager {
	public static int RootCommand(String command)
    {
        Process process = null;
        DataOutputStream os = null;
        try
        {
            // The command is not given to exec; it goes to the su process's stdin, followed by
            // exit so the shell ends and waitFor can return its status.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            int i = process.waitFor();
            Log.d("SystemManager","i:"+i);
            return i;
        }
        catch (Exception e)
        {
            Log.d("SystemManager", String.valueOf(e.getMessage()));
            return -1;
        }
        finally
        {
            // Any error while closing or destroying is swallowed, so it never replaces the value
            // already returned.
            try
            {
                if (os != null)
                {
                    os.close();
                }
                process.destroy();
            }
            catch (Exception e)
            {
            }
        }
    }


	/**
	 * Starts chmod 755 without waiting, so the mode may not have changed yet on return.
	 */
	public static void setPermission(String filePath) {
		String[] command = {"chmod", "755", filePath};
		Runtime runtime = Runtime.getRuntime();
		try {
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
