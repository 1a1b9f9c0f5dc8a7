/*
 * Stand-in for the NTP server (pool.ntp.org), which can't be reached here: answers each NTP
 * request on a UDP port with the current time, until closed.
 */
package ntpserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public class NtpServer implements AutoCloseable {

    private static final int PACKET_SIZE = 48;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private final DatagramSocket socket;

    public NtpServer(InetAddress address, int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(address, port));
        Thread thread = new Thread(this::serve, "ntp-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[PACKET_SIZE];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, PACKET_SIZE);
                socket.receive(request);
                ByteBuffer in = ByteBuffer.wrap(buffer);
                ByteBuffer out = ByteBuffer.allocate(PACKET_SIZE);
                long now = now();
                out.put(0, (byte) (in.get(0) & 0x38 | 4)); // LI 0, the client's version, mode 4 (server)
                // Stratum is fixed at 1 and the reference fields stay zero, whereas a real server
                // fills in its reference ID and time.
                out.put(1, (byte) 1); // stratum 1
                out.putLong(24, in.getLong(40)); // originate: the client's transmit time
                out.putLong(32, now); // receive
                out.putLong(40, now); // transmit
                socket.send(new DatagramPacket(out.array(), PACKET_SIZE, request.getSocketAddress()));
            } catch (IOException e) {
                // closed, or one bad packet: the loop ends or goes on
            }
        }
    }

    private static long now() {
        long millis = System.currentTimeMillis();
        return (millis / 1000 + SECONDS_1900_TO_1970) << 32 | (millis % 1000 * 0x100000000L / 1000);
    }

    @Override
    public void close() {
        socket.close();
    }
}
