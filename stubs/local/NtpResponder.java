package local;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Stand-in for the NTP server that {@code NtpClient} asks (it can't be had here): a JDK UDP responder bound to
 * 127.0.0.1 on the NTP port 123, answering each request with a 48-byte SNTP reply from this machine's clock
 * plus a given offset. It serves at most {@code maxRequests} requests or until {@code lifetimeMs} has passed,
 * then closes by itself. {@link #answerWith} makes it send a leap indicator and stratum of a test's choice.
 */
public class NtpResponder implements AutoCloseable {

    public static final int PORT = 123;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private final DatagramSocket socket;
    private final long offsetMs;
    private final long deadline;
    private final int maxRequests;
    private volatile int leap = 0;
    private volatile int stratum = 1;
    private volatile int answered;

    public NtpResponder(long offsetMs, int maxRequests, long lifetimeMs) throws IOException {
        this.offsetMs = offsetMs;
        this.maxRequests = maxRequests;
        this.deadline = System.currentTimeMillis() + lifetimeMs;
        socket = bind();
        Thread thread = new Thread(this::serve, "ntp-responder");
        thread.setDaemon(true);
        thread.start();
    }

    /** Waits a little for the port if another run still holds it. */
    private DatagramSocket bind() throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT);
        for (int tries = 0; ; tries++) {
            try {
                return new DatagramSocket(address);
            } catch (BindException e) {
                if (tries >= 50) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    /** Sends this leap indicator and stratum in the following replies (0 and 1 unless told otherwise). */
    public NtpResponder answerWith(int leap, int stratum) {
        this.leap = leap;
        this.stratum = stratum;
        return this;
    }

    public int answered() {
        return answered;
    }

    private void serve() {
        byte[] request = new byte[48];
        try {
            while (answered < maxRequests) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) break;
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(request, request.length);
                socket.receive(packet);
                long receivedMs = System.currentTimeMillis() + offsetMs;
                byte[] reply = new byte[48];
                int version = (request[0] >> 3) & 0x07;
                reply[0] = (byte) ((leap << 6) | (version << 3) | 4); // mode 4: server
                reply[1] = (byte) stratum;
                reply[2] = request[2];
                reply[3] = (byte) -20; // precision about a microsecond
                reply[12] = 'L';
                reply[13] = 'O';
                reply[14] = 'C';
                reply[15] = 'L';
                writeTimestamp(reply, 16, receivedMs); // reference
                System.arraycopy(request, 40, reply, 24, 8); // originate = the client's transmit
                writeTimestamp(reply, 32, receivedMs); // receive
                writeTimestamp(reply, 40, System.currentTimeMillis() + offsetMs); // transmit
                answered++; // counted before sending, so a client that has its reply sees the count
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            }
        } catch (SocketTimeoutException | SocketException e) {
            // time is up, or closed
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            socket.close();
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000 + SECONDS_1900_TO_1970;
        long fraction = (timeMs % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
