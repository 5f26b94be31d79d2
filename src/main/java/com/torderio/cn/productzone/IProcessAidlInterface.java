/*
 * A Binder interface through which a caller gets a process name from another process. Stub is the
 * service side: it registers under the descriptor string and, in onTransact, answers code 1 by
 * calling getProcessName and writing an exception-free reply followed by the string. Default
 * returns null from both methods.
 */
package com.torderio.cn.productzone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessAidlInterface extends IInterface {
    String getProcessName() throws RemoteException;

    abstract class Stub extends Binder implements IProcessAidlInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "com.torderio.cn.productzone.IProcessAidlInterface");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes 1 through 16777215 need the caller to have written the descriptor;
            // enforceInterface throws SecurityException on a mismatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.torderio.cn.productzone.IProcessAidlInterface");
            }
            if (code != 1598968902) {
                // Any other code goes to Binder.onTransact.
                return code != 1 ? super.onTransact(code, data, reply, flags) : replyProcessName(reply);
            }
            // This code gets only the descriptor string, with no status header.
            reply.writeString("com.torderio.cn.productzone.IProcessAidlInterface");
            return true;
        }

        private boolean replyProcessName(Parcel reply) throws RemoteException {
            String processName = getProcessName();
            // The status header must come before the value, as in the standard AIDL reply layout.
            reply.writeNoException();
            reply.writeString(processName);
            return true;
        }
    }

    class Default implements IProcessAidlInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getProcessName() throws RemoteException {
            return null;
        }
    }
}
