/*
 * Stand-in for the DMS server, which is not in these sources. It keeps a repository in memory,
 * loaded at start from the JSON file that capture.dms.repository names in application.conf: the
 * server's URL, login and password, types with their metadata, users (full name by login), a
 * folder tree with documents and their metadata values, comments by document, workflows with
 * tasks and the comments made on them, and lists with values. Each call must bring that URL,
 * login and password. It stores what it is sent and answers the comment calls with HTTP status
 * codes.
 */

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSDocument;
import com.openbee.easycapture.core.model.output.dms.DMSFolder;
import com.openbee.easycapture.core.model.output.dms.DMSItem;
import com.openbee.easycapture.core.model.output.dms.list.DMSList;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadata;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTask;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.services.dms.IDMSServer;
import com.openbee.easycapture.core.services.dms.OBDMSException;
import com.typesafe.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Singleton;

import org.bson.types.ObjectId;

import play.mvc.Http;

@Singleton
public class DMSServerStandIn implements IDMSServer {

    /** The repository, as its JSON file holds it. */
    static class Repository {
        public String url;
        public String login;
        public String password;
        public List<DMSType> types;
        public Map<String, String> users;
        public List<Item> items;
        public Map<String, List<DMSComment>> comments;
        public List<DMSWorkflow> workflows;
        public List<DMSList> lists;
    }

    /** A folder, or a document when it has a type; at the top when it has no parent. */
    static class Item {
        public String idDMS;
        public String name;
        public String parent;
        public String idDMSType;
        public List<DMSMetadataValue> values;

        DMSItem toDMSItem() {
            return idDMSType == null ? new DMSFolder(idDMS, name) : new DMSDocument(idDMS, name, idDMSType, new ArrayList<>(values));
        }
    }

    private final ObjectMapper mapper;
    private final Repository repository;

    @Inject
    public DMSServerStandIn(Config config, ObjectMapper mapper) throws IOException {
        this.mapper = mapper;
        this.repository = mapper.readValue(new File(config.getString("capture.dms.repository")), Repository.class);
    }

    private boolean accepts(DMSConfig connection) {
        return repository.url.equals(connection.getUrl()) && repository.login.equals(connection.getLogin())
               && repository.password.equals(connection.getPassword());
    }

    @SuppressWarnings("unchecked")
    private <T> T copy(T value) {
        return (T) mapper.convertValue(mapper.valueToTree(value), value.getClass());
    }

    private <T> List<T> copy(List<T> values) {
        return values.stream().map(this::copy).collect(Collectors.toList());
    }

    private Item find(String idDMS) throws OBDMSException {
        return repository.items.stream().filter(i -> i.idDMS.equals(idDMS)).findFirst()
                               .orElseThrow(() -> new OBDMSException("404 Not Found: " + idDMS));
    }

    private Item add(String parent, String name) throws OBDMSException {
        if (parent != null) {
            find(parent);
        }
        Item item = new Item();
        item.idDMS = ObjectId.get().toHexString();
        item.parent = parent;
        item.name = name;
        repository.items.add(item);
        return item;
    }

    @Override
    public synchronized void connect(DMSConfig connection) throws OBDMSException {
        if (!accepts(connection)) {
            throw new OBDMSException("401 Unauthorized");
        }
    }

    @Override
    public synchronized List<DMSType> getTypes(DMSConfig connection) throws OBDMSException {
        connect(connection);
        return copy(repository.types);
    }

    @Override
    public synchronized DMSType createType(DMSConfig connection, DMSType type) throws OBDMSException {
        connect(connection);
        DMSType created = new DMSType(ObjectId.get().toHexString(), type.getNameType(), type.getMetadatas().stream()
                .map(m -> new DMSMetadata(ObjectId.get().toHexString(), m.getName())).collect(Collectors.toList()));
        repository.types.add(created);
        return copy(created);
    }

    @Override
    public synchronized List<DMSUser> getUsers(DMSConfig connection) throws OBDMSException {
        connect(connection);
        return repository.users.entrySet().stream().map(u -> new DMSUser(u.getKey(), u.getValue(), new ArrayList<>()))
                               .collect(Collectors.toList());
    }

    @Override
    public synchronized List<DMSItem> getContent(DMSConfig connection, String idFolder) throws OBDMSException {
        connect(connection);
        if (idFolder != null) {
            find(idFolder);
        }
        return repository.items.stream().filter(i -> Objects.equals(i.parent, idFolder)).map(Item::toDMSItem)
                               .collect(Collectors.toList());
    }

    @Override
    public synchronized DMSItem createFolder(DMSConfig connection, String idParent, String name) throws OBDMSException {
        connect(connection);
        return add(idParent, name).toDMSItem();
    }

    @Override
    public synchronized DMSItem rename(DMSConfig connection, String idItem, String name) throws OBDMSException {
        connect(connection);
        Item item = find(idItem);
        item.name = name;
        return item.toDMSItem();
    }

    @Override
    public synchronized String putDocument(DMSConfig connection, DMSDocument document) throws OBDMSException {
        connect(connection);
        if (repository.types.stream().noneMatch(t -> t.getId().equals(document.getIdDMSType()))) {
            throw new OBDMSException("400 Unknown type: " + document.getIdDMSType());
        }
        Item item = document.getIDDMS() == null ? add(null, null) : find(document.getIDDMS());
        item.name = document.getName();
        item.idDMSType = document.getIdDMSType();
        item.values = new ArrayList<>(document.getValues());
        return item.idDMS;
    }

    @Override
    public synchronized void move(DMSConfig connection, String idItem, String idFolder) throws OBDMSException {
        connect(connection);
        if (idFolder != null) {
            find(idFolder);
        }
        find(idItem).parent = idFolder;
    }

    @Override
    public synchronized List<DMSWorkflow> getWorkflows(DMSConfig connection) throws OBDMSException {
        connect(connection);
        return copy(repository.workflows);
    }

    private Optional<DMSTask> task(String idTask) {
        return repository.workflows.stream().flatMap(w -> w.getTasks().stream()).filter(t -> t.getId().equals(idTask))
                                   .findFirst();
    }

    @Override
    public synchronized DMSTaskValidation validateTask(DMSConfig connection, DMSTaskValidation validation)
            throws OBDMSException {
        connect(connection);
        DMSTask task = task(validation.getIdTask())
                .orElseThrow(() -> new OBDMSException("404 Not Found: " + validation.getIdTask()));
        task.setStatus(validation.getDecision());
        DMSTaskValidation answer = copy(validation);
        answer.setStatus(task.getStatus());
        return answer;
    }

    @Override
    public synchronized List<DMSList> getLists(DMSConfig connection) throws OBDMSException {
        connect(connection);
        return copy(repository.lists);
    }

    @Override
    public synchronized List<DMSComment> getComments(DMSConfig connection, String idDocument) throws OBDMSException {
        connect(connection);
        return new ArrayList<>(repository.comments.getOrDefault(idDocument, List.of()));
    }

    @Override
    public synchronized int addComment(DMSConfig connection, String idDocument, DMSComment comment, String authorFullName,
                                       String idTask) {
        if (!accepts(connection)) {
            return Http.Status.UNAUTHORIZED;
        }
        if (!repository.users.containsValue(authorFullName)) {
            return Http.Status.FORBIDDEN;
        }
        Optional<DMSTask> task = task(idTask);
        if (repository.items.stream().noneMatch(i -> i.idDMS.equals(idDocument) && i.idDMSType != null)
            || (idTask != null && task.isEmpty())) {
            return Http.Status.NOT_FOUND;
        }
        long id = repository.comments.values().stream().flatMap(List::stream).mapToLong(DMSComment::getId).max().orElse(0) + 1;
        DMSComment added = new DMSComment(id, comment.getText(), authorFullName);
        repository.comments.computeIfAbsent(idDocument, d -> new ArrayList<>()).add(added);
        task.ifPresent(t -> t.getComments().add(added));
        return Http.Status.CREATED;
    }

    /**
     * Applies the change to the comment of that id, on its document and on its task, if it is the
     * author's; the HTTP status.
     */
    private int change(DMSConfig connection, String idComment, String authorFullName, int done,
                       BiConsumer<List<DMSComment>, Integer> change) {
        if (!accepts(connection)) {
            return Http.Status.UNAUTHORIZED;
        }
        int status = Http.Status.NOT_FOUND;
        List<List<DMSComment>> lists = Stream.concat(repository.comments.values().stream(), repository.workflows.stream()
                .flatMap(w -> w.getTasks().stream()).map(DMSTask::getComments)).collect(Collectors.toList());
        for (List<DMSComment> comments : lists) {
            for (int i = 0; i < comments.size(); i++) {
                if (String.valueOf(comments.get(i).getId()).equals(idComment)) {
                    if (!comments.get(i).getAuthor().equals(authorFullName)) {
                        return Http.Status.FORBIDDEN;
                    }
                    change.accept(comments, i);
                    status = done;
                    break;
                }
            }
        }
        return status;
    }

    @Override
    public synchronized int editComment(DMSConfig connection, DMSComment comment, String authorFullName) {
        return change(connection, String.valueOf(comment.getId()), authorFullName, Http.Status.OK,
                      (comments, i) -> comments.set(i, new DMSComment(comment.getId(), comment.getText(), authorFullName)));
    }

    @Override
    public synchronized int deleteComment(DMSConfig connection, String idComment, String authorFullName) {
        return change(connection, idComment, authorFullName, Http.Status.NO_CONTENT,
                      (comments, i) -> comments.remove(i.intValue()));
    }
}
