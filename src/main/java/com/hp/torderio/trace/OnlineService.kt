/*
 * Keeps one TCP connection to host:port alive by sending keep-alive LivePackage messages, each
 * framed by a 4-byte little-endian length prefix, and by reading frames of the same shape back.
 * connect() starts a ClientConnect thread. That thread opens the socket, resets the timestamps and
 * sequence counter, starts a SendThread on the output stream, then reads frames until the stream
 * ends, a read fails or checkConnect() reports a stop. Callers and the sender share the
 * synchronized queue and the OnlineService monitor: setBackground() queues a final packet and
 * calls notify(), while the sender otherwise waits up to timeSend between packets. After a
 * connection ends, ClientConnect sleeps for timeSend and reconnects unless threadAppStatus was
 * cleared.
 */
package com.hp.torderio.trace

import com.hp.torderio.trace.onlie.SendBean
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 在线服务 间隔时间 断开机制
 */
class OnlineService(
    var host: String,
    var port: Int,
    var token: String,
    var deviceId: String,
    var contactId: String
) {

    var connectThread: ClientConnect? = null
    val tag = "Online"
    var needLog = false
        private set

    /**
     * Outgoing packets shared by caller threads and SendThread, sent in insertion order because
     * the sender always takes index 0. connect() empties it, so packets queued for an old
     * connection are not sent on the new one.
     */
    private val queue =
        Collections.synchronizedList(ArrayList<SendBean.LivePackage>())


    /**
     * Largest gap between the last send and the last read that checkConnect() accepts: 2 * 60000 =
     * 120,000 ms.
     */
    val timeOut: Int = 2 * 60000
    /**
     * These hold System.currentTimeMillis() of the last successful write and of the last pass of
     * the read loop. run() resets both to 0 for each new connection.
     */
    var sendtimeCount: AtomicLong = AtomicLong(0)
    var readtimeCount: AtomicLong = AtomicLong(0)
    /**
     * 25,000 ms is the longest the sender waits between packets, and also the pause before
     * ClientConnect reconnects.
     */
    val timeSend: Long = 25 * 1000L


    @Synchronized
    fun connect() {
        // Closing the old thread sets its threadAppStatus to false, so its own needRestart() will
        // not start a second connection.
        stop()
        queue.clear()
        connectThread = ClientConnect()
        connectThread?.start()
    }

    fun setBackground() {
        // Clearing the flag makes checkConnect() report a stop on the next read-loop pass, and it
        // stops needRestart() from reconnecting after this connection ends.
        connectThread?.threadAppStatus?.set(false)

        // subCommand 1 marks the last packet: after sending it, SendThread stops and closes the
        // stream.
        val record = SendBean.LivePackage.newBuilder()
        record?.command = SendBean.LivePackage.Command.KEEP_ALIVE
        record?.sequence = aCount.getAndAdd(1)
        record?.subCommand = 1
        record?.putBody("deviceId", deviceId)
        record?.putBody("contactId", contactId)
        queue.add(record.build())
        // Wakes the sender from its timed wait on this monitor, so the packet goes out now rather
        // than up to 25 s later.
        synchronized(this) { (this as java.lang.Object).notify() }
    }

    fun setForeground() {
        // Reconnects when there is no thread, or when the current one has stopped, is in
        // background mode or has a send/read gap above timeOut. checkConnect() also latches
        // needStop on that thread.
        if (connectThread == null || (connectThread != null && connectThread!!.checkConnect())) {
            connect()
        }

    }

    /**
     * Packet sequence number, shared by both builders and reset to 0 whenever a connection opens.
     */
    private var aCount = AtomicInteger(0)

    /**
     * Regular keep-alive with subCommand 0, queued by SendThread whenever the queue is empty.
     */
    fun getRecord(): SendBean.LivePackage? {
        val builder = SendBean.LivePackage.newBuilder()
        builder?.command = SendBean.LivePackage.Command.KEEP_ALIVE
        builder?.sequence = aCount.getAndAdd(1)
        builder?.subCommand = 0
        builder?.putBody("deviceId", deviceId)
        builder?.putBody("contactId", contactId)
        return builder.build()
    }


    fun stop() {
        connectThread?.closeConnect()
        connectThread = null
    }

    inner class ClientConnect : Thread() {

        var socket: Socket? = null
        var needStop: AtomicBoolean = AtomicBoolean(false)
        var sendThread: SendThread? = null
        var threadAppStatus: AtomicBoolean = AtomicBoolean(true)

        /**
         * Called after the pause that follows a connection. connect() builds a fresh ClientConnect
         * and leaves this thread to finish.
         */
        private fun needRestart() {

            if (threadAppStatus.get()) {
                connect()
            }
        }

        /**
         * Reads exactly len bytes by looping over short reads in chunks of at most 8192. For len =
         * 10000 it reads up to 8192, then the remaining 1808. It returns null if the stream ends
         * first, and len 0 gives an empty array.
         */
        private fun readPacket(input: DataInputStream, len: Int): ByteArray? {
            val chunk = ByteArray(8192)
            val out = ByteArrayOutputStream(minOf(len, chunk.size))
            var remaining = len
            while (remaining > 0) {
                val n = input.read(chunk, 0, minOf(remaining, chunk.size))
                if (n == -1) {
                    return null
                }
                out.write(chunk, 0, n)
                remaining -= n
            }
            return out.toByteArray()
        }

        fun checkConnect():Boolean{
            // Once needStop is set it stays set. Example: a last send at 1,000,000 ms and a last
            // read at 870,000 ms give a gap of 130,000 > 120,000, so the connection is marked to
            // stop.
            if (needStop.get() || !threadAppStatus.get() || Math.abs(sendtimeCount.get() - readtimeCount.get()) > timeOut) {
                needStop.set(true)
            }

            return needStop.get()
        }

        fun closeConnect() {
            // Clearing threadAppStatus prevents a reconnect, and closing the socket unblocks a
            // read in run() so the loop can exit.
            threadAppStatus?.set(false)
            needStop.set(true)
            try {
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        override fun run() {

            val socket = Socket()
            this.socket = socket
            try {
                socket.connect(InetSocketAddress(host, port), 10000)
                // A read that blocks for 50 s throws, which ends this connection through the catch
                // block below.
                socket.setSoTimeout(50 * 1000)
                val
                        inputStream = DataInputStream(socket.getInputStream())
                val outputStream = DataOutputStream(socket.getOutputStream())

                readtimeCount.set(0)
                sendtimeCount.set(0)
                aCount.set(0);

                sendThread = SendThread(outputStream)
                sendThread?.start()

                // 4-byte little-endian length prefix before each packet
                val lenBuffer = ByteBuffer.allocate(4)
                // lenBuffer.int reads from position 0 in little-endian order, so header bytes 10
                // 00 00 00 give len 16. clear() resets the position for the next frame.
                lenBuffer.order(ByteOrder.LITTLE_ENDIAN)

                while (!needStop.get()) {

                    // The 4-byte header is collected across short reads, so the frame boundary is
                    // kept; only the end of the stream stops the loop.
                    val header = readPacket(inputStream, 4)
                    if (header != null) System.arraycopy(header, 0, lenBuffer.array(), 0, 4)
                    val read = header?.size ?: -1
                    if (read != -1) {
                        if (read == 4) {
                            val len = lenBuffer.int
                            lenBuffer.clear()
                            // A negative length cannot be a frame size, so the connection is
                            // ended.
                            if (len < 0) {
                                needStop.set(true)
                            } else {
                                val resultData: ByteArray? = readPacket(inputStream, len)
                                if (resultData != null) {
                                    SendBean.LivePackage.parseFrom(resultData)
                                }
                            }
                        }
                    } else {
                        needStop.set(true)
                    }
                    // Stamped after every pass, including the last one, so that checkConnect()
                    // compares it with the last send time.
                    readtimeCount.set(System.currentTimeMillis())
                    checkConnect()
                }
                inputStream.close()
                outputStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    socket?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Runs on normal exit and on failure, so a running sender is told to stop and
                // woken from its wait.
                sendThread?.closeConnect()
                needStop.set(true)
            }



            // Waits timeSend before reconnecting, so a dropped connection is retried no sooner
            // than 25 s later.
            Thread.sleep(timeSend)
            needRestart()

        }


    }

    inner class SendThread(var outStream: OutputStream?) : Thread() {
        var needStop: AtomicBoolean = AtomicBoolean(false)

        fun closeConnect() {
            needStop.set(true)
            // notify() on the shared monitor wakes the sender from wait(timeSend), so it sees
            // needStop at once.
            synchronized(this@OnlineService) { (this@OnlineService as java.lang.Object).notify() }
        }

        override fun run() {
            while (!needStop.get()) {

                // An empty queue gets a regular keep-alive, so one packet goes out on each pass:
                // about every timeSend ms, unless notify() wakes the thread sooner.
                if (queue.size == 0) {
                    val record = getRecord()
                    if (record != null) {
                        queue.add(record)
                    }

                }
                if (queue.size > 0) {
                    val data = queue.removeAt(0)
                    try {

                        var arr: ByteArray? = null
                        if (data != null) {
                            arr = data.toByteArray()
                        }
                        val buffer = ByteBuffer.allocate(4)

                        buffer.order(ByteOrder.LITTLE_ENDIAN)

                        if (arr != null) {
                            // Length prefix in little-endian order: a 16-byte packet is sent as 10
                            // 00 00 00, which matches what ClientConnect reads.
                            buffer.putInt(arr.size);
                        } else {
                            buffer.putInt(0)
                        }

                        outStream?.write(buffer.array())
                        outStream?.write(arr)
                        outStream?.flush()
                        // Only a completed write updates the send time that checkConnect() uses.
                        sendtimeCount.set(System.currentTimeMillis())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        needStop.set(true)
                    }

                    // After the final background packet the sender stops, waiting up to 1 s before
                    // leaving the loop and closing the stream.
                    if (data != null && data.subCommand == 1) {
                        needStop.set(true)
                        synchronized(this@OnlineService) { (this@OnlineService as java.lang.Object).wait(1000L) }
                        break
                    }
                }
                synchronized(this@OnlineService) { (this@OnlineService as java.lang.Object).wait(timeSend) }

            }

            try {
                outStream?.flush()
                // Closing the socket's output stream also closes the socket, which ends the
                // reader's blocked read.
                outStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outStream = null
                needStop.set(true)
            }

        }
    }

    companion object {
        private var instance: OnlineService? = null
        @Synchronized
        fun get(
            host: String,
            port: Int,
            token: String,
            deviceId: String,
            contactId: String,
            needCheck: Boolean
        ): OnlineService?
        {
            // needCheck closes the current connection but keeps the instance, so connect() must be
            // called again.
            if (needCheck) {
                instance?.stop()
            }

            // The arguments take effect only when the first instance is created. Later calls
            // return the existing one with its original host, port and ids.
            if (instance == null) {
                instance =
                    OnlineService(
                        host,
                        port,
                        token,
                        deviceId,
                        contactId
                    )
            }
            return instance
        }
    }

}
