// Stand-in for Tubesock's WebSocketWriter: builds masked client frames and queues them; its own thread (TaskDispatcher task 10) writes them to the socket's channel.
package websocket;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.security.SecureRandom;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FrameWriter {
    public SocketClient client;
    public final BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
    public Thread thread;
    public volatile WritableByteChannel channel;
    public volatile boolean stopped;
    private final SecureRandom random = new SecureRandom();

    /** Queues one final frame with this opcode; a client masks every payload (RFC 6455). */
    public void send(byte opcode, byte[] payload) {
        int length = payload.length;
        int header = length < 126 ? 2 : (length <= 0xFFFF ? 4 : 10);
        ByteBuffer frame = ByteBuffer.allocate(header + 4 + length);
        frame.put((byte) (0x80 | opcode));
        if (length < 126) {
            frame.put((byte) (0x80 | length));
        } else if (length <= 0xFFFF) {
            frame.put((byte) (0x80 | 126));
            frame.putShort((short) length);
        } else {
            frame.put((byte) (0x80 | 127));
            frame.putLong(length);
        }
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        frame.put(mask);
        for (int i = 0; i < length; i++) {
            frame.put((byte) (payload[i] ^ mask[i % 4]));
        }
        frame.flip();
        queue.add(frame);
    }
}
