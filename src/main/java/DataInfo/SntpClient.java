/*
 * Sends one SNTP client packet over UDP and checks the reply instead of reading the time from it.
 * requestTime returns true only when a well-formed server answer comes back before the timeout and
 * echoes the transmit timestamp that was sent. Every failure, from host lookup to timeout, ends as
 * false.
 */
package DataInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

// Asks an NTP server (RFC 4330, UDP port 123) for the time, to tell whether the network answers.
public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int ORIGINATE_OFFSET = 24;
    private static final int TRANSMIT_OFFSET = 40;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    // Sends one request; true when a valid server answer arrives within nTimeout milliseconds.
    public boolean requestTime(String sHost, int nTimeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(nTimeout);
            ByteBuffer request = ByteBuffer.allocate(NTP_PACKET_SIZE);
            request.put(0, (byte) 0x1B); // LI 0, version 3, mode 3 (client)
            long nNow = System.currentTimeMillis();
            // NTP counts seconds from 1900, so the Unix seconds get SECONDS_1900_TO_1970 added;
            // the int cast keeps the low 32 bits that the field holds.
            request.putInt(TRANSMIT_OFFSET, (int) (nNow / 1000 + SECONDS_1900_TO_1970));
            // Milliseconds become a 32-bit binary fraction of a second: 500 ms gives 500 * 2^32 /
            // 1000 = 0x80000000, and the int cast stores those same bits.
            request.putInt(TRANSMIT_OFFSET + 4, (int) (nNow % 1000 * 0x100000000L / 1000));
            socket.send(new DatagramPacket(request.array(), NTP_PACKET_SIZE, InetAddress.getByName(sHost), NTP_PORT));

            ByteBuffer answer = ByteBuffer.allocate(NTP_PACKET_SIZE);
            DatagramPacket packet = new DatagramPacket(answer.array(), NTP_PACKET_SIZE);
            socket.receive(packet);
            int nLeap = (answer.get(0) >> 6) & 0x3;
            int nMode = answer.get(0) & 0x7;
            int nStratum = answer.get(1) & 0xff;
            // A reply counts only if it is full length, its leap indicator is not 3 (clock
            // unsynchronized), its mode is 4 (server), its stratum is 1 to 15, its originate field
            // equals the 8 bytes sent as transmit time, and its own transmit time is nonzero.
            return packet.getLength() >= NTP_PACKET_SIZE && nLeap != 3 && nMode == 4
                    && nStratum >= 1 && nStratum <= 15
                    && answer.getLong(ORIGINATE_OFFSET) == request.getLong(TRANSMIT_OFFSET)
                    && answer.getLong(TRANSMIT_OFFSET) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
